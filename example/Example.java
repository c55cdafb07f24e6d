/*
 * Loads the properties file whose path is the first argument into one configuration object, then
 * hands that same object to the import, reasoner and execution parsers in turn and prints each
 * result.
 */
import java.io.File;

import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.io.FileHandler;

import pelvifen.segment.ImportPaser;
import pelvifen.segment.PlatformParser;
import pelvifen.segment.ReasonerClassesParser;

/**
 * Empty binding with no package, so meta.reasoner can name it as ExampleBinding and pass the
 * IToolBinding type check.
 */
class ExampleBinding implements api.running.IToolBinding {}

/**
 * Reads the configuration file given as the first argument and prints what each parser returns.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        PropertiesConfiguration config = new PropertiesConfiguration();
        new FileHandler(config).load(new File(args[0]));
        System.out.println("imports: " + ImportPaser.parse(config));
        // The reasoner parser removes meta.reasoner from config, so the execution parser after it
        // never sees that key.
        System.out.println("reasoner: " + ReasonerClassesParser.parse(config));
        System.out.println("executions: " + PlatformParser.parse(config));
    }
}
