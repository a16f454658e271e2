/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.print;

public final class a {
}
