/*
 * Declares an empty class carrying no fields or behavior of its own.
 */
package com.jason.slweb;

public class RefreshEvent {
}
