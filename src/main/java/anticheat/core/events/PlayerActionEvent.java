/*
 * A Bukkit event that carries a player and an integer action code, plus an inner RegionData
 * helper. Each RegionData constructor fills a different group of fields: an axis-aligned box; a
 * UUID with tag, index and value lists; chat message parts that are turned into JSON and sent
 * through reflection; or a line buffer tied to a text file in the plugin's data folder. Fields
 * that the chosen constructor does not set stay null.
 */
package anticheat.core.events;

import anticheat.core.utils.MessagePart;
import anticheat.core.utils.ReflectionUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

public final class PlayerActionEvent extends Event
{
    private int action;
    private Player player;

    public class RegionData
    {
        private PlayerActionEvent owner;

        private RegionData(PlayerActionEvent event)
        {
        }

        public double minX;

        public double minY;

        public double minZ;

        public double maxX;

        public double maxY;

        public double maxZ;

        private RegionData(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
        {
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.maxX = maxX;
            this.maxY = maxY;
            this.maxZ = maxZ;
        }

        /**
         * Grows the box by the given amount on both sides of each axis, so each extent widens by
         * twice that amount. For example, a box from 0 to 4 on X becomes -1 to 5 after expand(1,
         * 0, 0).
         */
        public void expand(double x, double y, double z)
        {
            this.minX -= x;
            this.minY -= y;
            this.minZ -= z;
            this.maxX += x;
            this.maxY += y;
            this.maxZ += z;
        }

        public double getMinX()
        {
            return minX;
        }

        public double getMinY()
        {
            return minY;
        }

        public double getMinZ()
        {
            return minZ;
        }

        public double getMaxX()
        {
            return maxX;
        }

        public double getMaxY()
        {
            return maxY;
        }

        public double getMaxZ()
        {
            return maxZ;
        }

        public UUID uuid;

        /**
         * Only this constructor creates tags, indices and values, and nothing here keeps the three
         * lists the same length.
         */
        private RegionData(UUID uuid)
        {
            this.uuid = uuid;
            this.tags = new ArrayList<>();
            this.indices = new ArrayList<>();
            this.values = new ArrayList<>();
        }

        public List<String> tags;

        public List<Integer> indices;

        public List<Double> values;

        public UUID getUuid()
        {
            return uuid;
        }

        public List<String> getTags()
        {
            return tags;
        }

        public List<Integer> getIndices()
        {
            return indices;
        }

        public List<Double> getValues()
        {
            return values;
        }

        public List<MessagePart> messages;

        /**
         * Only this constructor creates the messages list, so addMessage, getFormattedMessage and
         * sendTo need an instance built this way.
         */
        public RegionData()
        {
            this.messages = new ArrayList<>();
        }

        /**
         * Each part is built with this RegionData and appended in call order, and it is returned
         * so the caller can work on it further.
         */
        public MessagePart addMessage(String message)
        {
            MessagePart part = new MessagePart(this, message);
            this.messages.add(part);
            return part;
        }

        /**
         * Starts a JSON array with an empty-string element, appends each part's JSON plus a comma,
         * then drops the last comma. Two parts A and B give ["",A,B], and no parts gives [""].
         */
        public String getFormattedMessage()
        {
            String chat = "[\"\",";
            for (MessagePart part : this.messages)
            {
                chat = chat + part.getFormattedMessage() + ",";
            }
            chat = chat.substring(0, chat.length() - 1);
            return chat + "]";
        }

        /**
         * Turns the JSON into a component with ChatSerializer.a, wraps it in a PacketPlayOutChat,
         * and sends it through the player's playerConnection, all by reflection. If the handle is
         * null, nothing is sent, and any failure is only printed.
         */
        public void sendTo(Player player)
        {
            try
            {
                Object base = ReflectionUtil.getNmsClass("ChatSerializer")
                        .getMethod("a", String.class).invoke(null, this.getFormattedMessage());
                Object packet = ReflectionUtil.getNmsClass("PacketPlayOutChat").getConstructor(
                        ReflectionUtil.getNmsClass("IChatBaseComponent"), int.class).newInstance(base, 1);

                Object handle = ReflectionUtil.getHandle(player);
                if (handle != null)
                {
                    Object connection = handle.getClass().getField("playerConnection").get(handle);
                    connection.getClass()
                            .getMethod("sendPacket", ReflectionUtil.getNmsClass("Packet"))
                            .invoke(connection, packet);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public File file;
        public String name;
        public List<String> lines;

        /**
         * The path is joined to the data folder by string concatenation, so it must start with a
         * separator; for example, "/logs" gives dataFolder/logs/<name>.txt. The existing lines are
         * loaded at once.
         */
        private RegionData(JavaPlugin plugin, String path, String name)
        {
            this.lines = new ArrayList<>();
            this.file = new File(plugin.getDataFolder() + path);
            this.file.mkdirs();
            // always point at the text file, also when the folder already existed
            this.file = new File(plugin.getDataFolder() + path, name + ".txt");
            try
            {
                // An IOException is ignored here, and load then prints the read failure instead.
                this.file.createNewFile();
            }
            catch (IOException e) {}
            this.name = name;
            this.load();
        }

        public void clear()
        {
            this.lines.clear();
        }

        public void addLine(String line)
        {
            this.lines.add(line);
        }

        /**
         * Replaces the whole file with the buffer, one entry per line, and prints a failure as
         * load does.
         */
        public void write()
        {
            try (FileWriter fw = new FileWriter(this.file, false); BufferedWriter bw = new BufferedWriter(fw))
            {
                for (String line : this.lines)
                {
                    bw.write(line);
                    bw.newLine();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public void load()
        {
            // Because the list is cleared first, a failed read leaves an empty buffer rather than
            // old lines.
            this.lines.clear();
            try (FileReader fr = new FileReader(this.file); BufferedReader br = new BufferedReader(fr))
            {
                String line;
                while ((line = br.readLine()) != null)
                {
                    this.lines.add(line);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public String getName()
        {
            return this.name;
        }

        /**
         * Joins the lines with "\n" and adds no trailing newline, so ["a", "b"] gives "a\nb".
         */
        public String getText()
        {
            String text = "";
            for (int i = 0; i < this.lines.size(); i++)
            {
                String line = this.lines.get(i);
                if (i < this.lines.size() - 1)
                {
                    text = text + line + "\n";
                }
                else
                {
                    text = text + line;
                }
            }
            return text;
        }

        /**
         * Returns the live list, so edits to it are what write saves.
         */
        public List<String> getLines()
        {
            return this.lines;
        }
    }

    /**
     * Shared by all instances; getHandlers and getHandlerList return this same list, where Bukkit
     * keeps the event's listeners.
     */
    private static final HandlerList handlerList = new HandlerList();

    public PlayerActionEvent(Player player, int action)
    {
        this.player = player;
        this.action = action;
    }

    public Player getPlayer()
    {
        return player;
    }

    public int getAction()
    {
        return action;
    }

    public final HandlerList getHandlers()
    {
        return handlerList;
    }

    private static HandlerList getHandlerList()
    {
        return PlayerActionEvent.handlerList;
    }
}
