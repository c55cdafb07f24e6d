/*
 * Holds the literal key names the parsers look up: the top-level import key, the execution prefix,
 * and the jvmArgs property inside each execution, each text exposed through kw.
 */
package constants;

/**
 * Keywords of the configuration file.
 */
public enum BRunnerKeywords {
    IMPORT("import");

    public final String kw;

    BRunnerKeywords(String kw) {
        this.kw = kw;
    }

    public enum OuterLevel {
        EXECUTION_PLATFORM_PARAMETERS("execution");

        public final String kw;

        OuterLevel(String kw) {
            this.kw = kw;
        }
    }

    public enum InnerLevel {
        JVM_ARGS("jvmArgs");

        public final String kw;

        InnerLevel(String kw) {
            this.kw = kw;
        }
    }
}
