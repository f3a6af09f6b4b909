/*
 * Contract that GlideModuleLoader checks for: two no-argument hooks.
 */
package glidemodule;

@Deprecated
public interface LegacyGlideModule {
    void applyOptions();

    void registerComponents();
}
