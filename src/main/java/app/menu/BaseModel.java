/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.menu;

public abstract class BaseModel {
}
