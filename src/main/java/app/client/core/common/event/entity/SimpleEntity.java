/*
 * Empty subclass of BaseEntity that adds no members.
 */
package app.client.core.common.event.entity;

public class SimpleEntity extends BaseEntity {

}
