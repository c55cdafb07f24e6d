package pelvifen.segment;

import api.running.IToolBinding;

import pelvifen.ParserUtils;

import constants.ToolsConstants;

import org.apache.commons.configuration2.Configuration;
import org.apache.commons.configuration2.ex.ConfigurationException;

/**
 * Parsing for an inner layer of meta section - reasoner specific.
 */
public class ReasonerClassesParser {

    /**
     * Pops the reasoner nickname from meta.reasoner and returns the matching reasoner class.
     *
     * @param apacheConfigurationObject configuration object holding the meta.reasoner property
     * @return reasoner's class for the configured nickname
     */
    public static Class<? extends IToolBinding> parse(Configuration apacheConfigurationObject) throws
            ConfigurationException, ClassNotFoundException {
        // The nickname is popped, so the config no longer holds meta.reasoner after this call. An
        // unrecognised nickname surfaces as ClassNotFoundException from the lookup below.
        String classNickname = ParserUtils.popProperty("meta.reasoner", apacheConfigurationObject);
        return ToolsConstants.getClassByName(classNickname);
    }
}
