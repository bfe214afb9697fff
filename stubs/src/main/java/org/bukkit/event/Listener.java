// Stand-in of the Bukkit API; not the server.
package org.bukkit.event;

public interface Listener
{
}
