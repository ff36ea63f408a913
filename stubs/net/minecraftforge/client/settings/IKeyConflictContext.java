// Stand-in for Forge 47's IKeyConflictContext.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
}
