/*
 * Empty class with no fields or methods.
 */
package app.client.core.common.event.model;

public class EmptyModel {
}
