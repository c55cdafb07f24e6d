/*
 * Reads all values stored under the configuration's import key into a list of strings.
 */
package pelvifen.segment;

import constants.BRunnerKeywords;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.configuration2.Configuration;

public class ImportPaser {
    /**
     * Arrays.asList returns a fixed-size list, so callers cannot add or remove imports from it.
     */
    public static List<String> parse(Configuration config) {
        return Arrays.asList(config.getStringArray(BRunnerKeywords.IMPORT.kw));
    }
}
