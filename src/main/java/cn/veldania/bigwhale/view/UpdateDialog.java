/*
 * Declares an UpdateDialog class with no fields, methods or behavior.
 */
package cn.veldania.bigwhale.view;

public class UpdateDialog {
}
