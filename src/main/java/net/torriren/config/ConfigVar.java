/*
 * Holds every setting persisted to the JSON file as public fields, which Gson maps by field name.
 * The initializers are the defaults used for a new file and for keys missing from an existing one.
 */
package net.torriren.config;

import java.util.HashMap;
import java.util.Map;

public class ConfigVar {

    // General
    public String command_prefix = "/";

    // Discord webhook
    public String discord_webhook_url = "";
    public String discord_webhook_name = "Client Commands Webhook Demo";
    public String discord_webhook_avatar = "https://i.postimg.cc/LsC3G96n/512.png";

    // Texture
    public String client_command_texture_pack_name = "Client-Commands";

    // World
    public long world_time_value = 0L;
    public boolean world_time_mode = false;

    // Item
    public boolean item_glow_mode = true;
    public Map<String, String> item_glow_items = new HashMap<>();
    public float held_item_scale_right = 1.0f;
    public float held_item_scale_left  = 1.0f;

    public ConfigVar() {}
}
