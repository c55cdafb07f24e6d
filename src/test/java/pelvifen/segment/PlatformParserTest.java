/*
 * Tests PlatformParser.parse on execution entries: memory settings turned into heap flags,
 * conflicts with jvmArgs, and memory values that are not accepted.
 */
package pelvifen.segment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import org.apache.commons.configuration2.BaseConfiguration;
import org.junit.jupiter.api.Test;

class PlatformParserTest {
    /**
     * Arguments alternate key and value and each key gets the execution. prefix; an odd count
     * throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static BaseConfiguration config(String... keysAndValues) {
        BaseConfiguration config = new BaseConfiguration();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            config.addProperty("execution." + keysAndValues[i], keysAndValues[i + 1]);
        }
        return config;
    }

    @Test
    void parsesExecutionsWithMemoryAsJvmArgs() {
        BaseConfiguration config = config("fast.minMemory", "512MB", "fast.maxMemory", "2G", "fast.timeout", "60",
                "slow.jvmArgs", "-Xss8m", "slow.timeout", "600", "tiny.jvmArgs", "-ea");
        // minMemory 512MB becomes -Xms512M and maxMemory 2G becomes -Xmx2G, the memory keys
        // disappear, and jvmArgs comes after timeout in each entry.
        assertEquals("{fast={timeout=60, jvmArgs=-Xms512M -Xmx2G}, slow={timeout=600, jvmArgs=-Xss8m},"
                + " tiny={jvmArgs=-ea}}", PlatformParser.parse(config).toString());
    }

    @Test
    void heapFlagInJvmArgsConflictsWithMemory() {
        // A -Xmx flag already in jvmArgs together with minMemory is expected to be rejected.
        BaseConfiguration config = config("a.jvmArgs", "-Xmx2G -ea", "a.minMemory", "1G");
        assertThrows(IllegalArgumentException.class, () -> PlatformParser.parse(config));
    }

    @Test
    void invalidMemoryIsDropped() {
        BaseConfiguration config = config("a.maxMemory", "1.5G", "a.timeout", "5");
        // 1.5G is not accepted as a size, so no heap flag is produced, yet jvmArgs is still
        // present as an empty string.
        assertEquals(Map.of("a", Map.of("timeout", "5", "jvmArgs", "")), PlatformParser.parse(config));
    }
}
