/*
 * Empty subclass of ExtendedEntity, and so also a BaseEntity.
 */
package app.client.core.common.event.entity;

public class DeepEntity extends ExtendedEntity {

}
