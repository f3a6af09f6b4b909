package modules;

/**
 * A named module: InsetsListener's message kind (mode 1) prints its name as "<name>: message".
 */
public class ModuleInfo {
    private final String name;

    public ModuleInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
