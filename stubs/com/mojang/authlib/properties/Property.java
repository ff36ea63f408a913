// Stand-in for authlib's Property: a named, signed value.
package com.mojang.authlib.properties;

public record Property(String name, String value, String signature) {
}
