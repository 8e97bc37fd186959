/*
 * Empty class with no fields or methods.
 */
package app.base.fragment;

public class Placeholder {
}
