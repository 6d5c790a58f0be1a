// Stand-in for Brigadier's SuggestionProvider: what an argument node suggests while typing; nothing here asks it.
package com.mojang.brigadier.suggestion;

public interface SuggestionProvider<S> {
}
