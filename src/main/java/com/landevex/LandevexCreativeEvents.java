/*
 * Empty class with no members, registered on the mod event bus.
 */
package com.landevex;

public final class LandevexCreativeEvents {}
