/*
 * Component factory with one shared instance that builds a LibraryVersionComponent from every
 * VersionInfo the container supplies, plus the process-wide LibraryVersionStore.
 */
package app.libversion;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionRegistrar implements ComponentFactory<Object> {
    public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

    public final Object create(ComponentContainer container) {
        return new LibraryVersionComponent(container.setOf(VersionInfo.class), LibraryVersionStore.getInstance());
    }
}
