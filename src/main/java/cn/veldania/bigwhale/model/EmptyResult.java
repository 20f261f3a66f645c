/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package cn.veldania.bigwhale.model;

public class EmptyResult {
}
