/*
 * Declares an empty final class with no fields or methods.
 */
package call.center.shared.mvp.contact_info;

public final class c {

}
