/*
 * Declares no fields or methods, so its instances carry no state at all.
 */
package com.garvador.presentation.model;

public class DateTime {
}
