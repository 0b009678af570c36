// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from this project's callers only; it is not the library's code.
package com.tbruyelle.rxpermissions2;

/**
 * The answer for one permission.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override
    public String toString() {
        return "Permission{name=" + name + ", granted=" + granted + "}";
    }
}
