/*
 * Declares no fields or methods, so instances carry no state beyond their type.
 */
package com.telbenex.zcomic.model.base;

public class ComicBase {
}
