package api.running;

/**
 * Type of a reasoner binding. Bindings come from the program that uses these parsers, on its class path.
 */
public interface IToolBinding {
}
