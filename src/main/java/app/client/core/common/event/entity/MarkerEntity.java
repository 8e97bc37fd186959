/*
 * Empty class with no members and no superclass besides Object.
 */
package app.client.core.common.event.entity;

public class MarkerEntity {

}
