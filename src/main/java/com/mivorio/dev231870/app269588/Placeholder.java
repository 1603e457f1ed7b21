/*
 * Empty class with no fields, methods or constructors of its own.
 */
package com.mivorio.dev231870.app269588;

public final class Placeholder {}
