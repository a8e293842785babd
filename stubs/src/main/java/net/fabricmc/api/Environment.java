// Stand-in for Fabric Loader's Environment annotation: a marker only.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
