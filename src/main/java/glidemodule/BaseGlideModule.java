/*
 * Abstract base that adds nothing to Glide's LibraryGlideModule.
 */
package glidemodule;

public abstract class BaseGlideModule extends com.bumptech.glide.module.LibraryGlideModule {
}
