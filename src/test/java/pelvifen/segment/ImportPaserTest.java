/*
 * Checks that ImportPaser.parse returns every value of a repeated import key as a list, in the
 * order the values were added.
 */
package pelvifen.segment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.apache.commons.configuration2.BaseConfiguration;
import org.junit.jupiter.api.Test;

class ImportPaserTest {
    @Test
    void returnsImportsInOrder() {
        BaseConfiguration config = new BaseConfiguration();
        config.addProperty("import", "a.properties");
        config.addProperty("import", "b.properties");
        assertEquals(List.of("a.properties", "b.properties"), ImportPaser.parse(config));
    }
}
