/*
 * Checks that ReasonerClassesParser.parse resolves meta.reasoner to its binding class and removes
 * the key, and how it fails when the key is absent or names no class.
 */
package pelvifen.segment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import api.running.IToolBinding;

import org.apache.commons.configuration2.BaseConfiguration;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.junit.jupiter.api.Test;

class ReasonerClassesParserTest {
    /**
     * Nested class, so getName supplies its binary name with a dollar sign, which is the form
     * forName loads.
     */
    static class TestBinding implements IToolBinding {
    }

    @Test
    void popsReasonerAndReturnsItsClass() throws Exception {
        BaseConfiguration config = new BaseConfiguration();
        config.addProperty("meta.reasoner", TestBinding.class.getName());
        assertEquals(TestBinding.class, ReasonerClassesParser.parse(config));
        assertFalse(config.containsKey("meta.reasoner"));
    }

    @Test
    void unknownOrMissingReasonerThrows() {
        BaseConfiguration config = new BaseConfiguration();
        // The same config is reused: first with no key at all, then with a name that cannot be
        // loaded.
        assertThrows(ConfigurationException.class, () -> ReasonerClassesParser.parse(config));
        config.addProperty("meta.reasoner", "no.such.Binding");
        assertThrows(ClassNotFoundException.class, () -> ReasonerClassesParser.parse(config));
    }
}
