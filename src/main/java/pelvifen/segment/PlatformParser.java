package pelvifen.segment;

import pelvifen.ParserUtils;

import constants.BRunnerKeywords;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.configuration2.Configuration;

public class PlatformParser {

    /**
     * Parses the execution platform parameters segment from the config
     *
     * @param config configuration object
     * @return Map with platforms as nested Maps
     */
    public static Map<String, Map<String, String>> parse(Configuration config) {
        Set<String> executionNames = ParserUtils.getTreeChildrenNames(
                BRunnerKeywords.OuterLevel.EXECUTION_PLATFORM_PARAMETERS.kw, config);
        String jvmArgs;
        Map<String, String> mapExecutionJvmArgs = new LinkedHashMap<>();

        for (String executionName : executionNames) {
            // jvmArgs is popped before parsePrefix runs, so that call never sees it; the raw
            // string is put back unchanged afterwards.
            if ((jvmArgs = ParserUtils.popPropertyOrNull(BRunnerKeywords.OuterLevel.EXECUTION_PLATFORM_PARAMETERS.kw
                    + "." + executionName + "." + BRunnerKeywords.InnerLevel.JVM_ARGS.kw , config)) != null) {
                mapExecutionJvmArgs.put(executionName, jvmArgs);
            }
        }

        Map<String, Map<String, String>> executionParams = ParserUtils.parsePrefix(BRunnerKeywords.OuterLevel
                        .EXECUTION_PLATFORM_PARAMETERS.kw, config);

        for (Map.Entry<String, String> entry : mapExecutionJvmArgs.entrySet()) {
            executionParams.computeIfAbsent(entry.getKey(), name -> new LinkedHashMap<>())
                    .put(BRunnerKeywords.InnerLevel.JVM_ARGS.kw, entry.getValue());
        }

        parseMemoryArgs(executionParams);

        return executionParams;
    }


    /**
     * Gets minMemory, maxMemory and jvmArgs from executionParams for all elements.
     * Converts minMemory and maxMemory into Java style arguments for heap size (-Xmx, -Xms)
     * combines minMemory and maxMemory arguments and appends them to jvmArgs.
     *
     * @param executionParams nested Maps containing executions and their parameters
     */
    private static void parseMemoryArgs(Map<String, Map<String, String>> executionParams) {
        for(Map.Entry<String, Map<String, String>> entry : executionParams.entrySet()) {
            Map<String, String> executionMap = entry.getValue();
            String memoryArgs =  "";
            String memoryValue = "";
            List<String> memoryProperties = Arrays.asList("minMemory", "maxMemory");

            for (String memoryProperty : memoryProperties) {
                if ((memoryValue = executionMap.get(memoryProperty)) != null) {

                    // The first three letters select the flag: "min" gives -Xms, anything else
                    // -Xmx.
                    String memoryArg = formatMemoryArg(memoryValue, memoryProperty.substring(0, 3));
                    // Trim drops the leading space of the first append, so minMemory 512M and
                    // maxMemory 1G give "-Xms512M -Xmx1G".
                    memoryArgs = (memoryArgs + " " + memoryArg).trim();
                }
            }

            String preExistingJvmArgs = executionMap.get("jvmArgs");
            // Heap size may come from one source only: either minMemory/maxMemory or -Xms/-Xmx
            // anywhere in jvmArgs.
            if(!memoryArgs.isEmpty() &&
                    preExistingJvmArgs != null && preExistingJvmArgs.matches(".*-Xm[s|x][0-9]+[GgMmKk]?(\\s.*)?")) {
                throw new IllegalArgumentException("Detected heap size arguments"
                        + (" -Xmx and/or -Xms in execution." + entry.getKey() + ".jvmArgs")
                        + " even though heap size was already defined with"
                        + (" execution." + entry.getKey() + ".minMemory and/or maxMemory.\n")
                        + "\t\t  To ensure proper execution only one method must be used.");
            }

            if (preExistingJvmArgs == null) {
                preExistingJvmArgs = "";
            }

            // Every execution ends up with a jvmArgs entry, an empty string when there is nothing
            // to pass.
            executionMap.put("jvmArgs", (preExistingJvmArgs + " " + memoryArgs).trim());

            executionMap.remove("minMemory");
            executionMap.remove("maxMemory");
        }
    }


    /**
     * Converts memory parameters into java style parameters like -Xmx512M -Xms512M that will be used as element
     * of jvm arguments. Type defines -Xmx,-Xms is given as a String.
     *
     * @param arg given jvm argument
     * @param type type could be 'min'imum or 'max'imum
     * @return String with parsed memory arguments, empty String if parsing was not successful
     */
    private static String formatMemoryArg (String arg, String type) {
        // Digits, an optional G/M/K unit and an optional B. For example "512MB" with "min" gives
        // "-Xms512M", and "1.5G" gives "".
        String regex = "^([0-9]+)([GgMmKk]?)([Bb]?)$";
        Matcher matcher = Pattern.compile(regex).matcher(arg);
        arg = "";

        if (matcher.matches()) {
            if (type.equals("min")) {
                arg = "-Xms";
            } else {
                arg = "-Xmx";
            }
            // The B suffix is dropped. With no unit, the digits are passed as bytes.
            arg += matcher.group(1) + matcher.group(2);
        }

        return arg;
    }

}
