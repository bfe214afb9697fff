// Stand-in of the Bukkit API; not the server.
package org.bukkit;

public interface Chunk
{
}
