/*
 * Turns a configured class name into a binding class.
 */
package constants;

import api.running.IToolBinding;

public class ToolsConstants {
    /**
     * Loads the reasoner binding class by its name.
     *
     * @param name class name given in meta.reasoner
     * @return the binding class
     * @throws ClassNotFoundException if no class has that name
     */
    public static Class<? extends IToolBinding> getClassByName(String name) throws ClassNotFoundException {
        // forName also runs the class's static initializer, and asSubclass throws
        // ClassCastException when the loaded class does not implement IToolBinding.
        return Class.forName(name).asSubclass(IToolBinding.class);
    }
}
