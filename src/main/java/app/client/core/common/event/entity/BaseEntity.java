/*
 * Empty root type; ExtendedEntity and SimpleEntity extend it directly.
 */
package app.client.core.common.event.entity;

public class BaseEntity {

}
