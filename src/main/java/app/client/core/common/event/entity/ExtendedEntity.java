/*
 * Empty subclass of BaseEntity; ChildEntity and DeepEntity extend it.
 */
package app.client.core.common.event.entity;

public class ExtendedEntity extends BaseEntity {

}
