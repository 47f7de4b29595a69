package app.libversion;

import b.c.c.g.e;
import b.c.c.g.h;

public final class LibraryVersionRegistrar implements h {
    public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

    /**
     * Every component built here shares the one process-wide LibraryVersionStore.
     */
    public final Object a(e container) {
        return new LibraryVersionComponent(container.b(VersionInfo.class), LibraryVersionStore.getInstance());
    }
}
