// Stand-in for the game's command registry access, which the registration callback passes on.
package net.minecraft;

public class class_7157 {
}
