/*
 * Bootstraps the anti-cheat plugin on a Bukkit server: onEnable builds the shared services,
 * instantiates every check, registers listeners and commands, and then starts the check setup,
 * while onDisable stops the check runner. Other classes reach these services through the static
 * getInstance() and the getters below, so most of them are only valid after onEnable has reached
 * the line that assigns them. Order matters: the language file must exist before the prefix is
 * loaded, the config file before autoban flags are adjusted, and the alert manager before alert()
 * is called.
 */
package anticheat.plugin;

import anticheat.plugin.check.movement.NoSlowCheck;
import anticheat.plugin.check.movement.VehicleCheck;
import anticheat.plugin.check.movement.PhaseCheck;
import anticheat.plugin.check.movement.TimerCheck;
import anticheat.plugin.check.movement.JesusCheck;
import anticheat.plugin.check.movement.FlyCheck;
import anticheat.plugin.check.movement.BlinkCheck;
import anticheat.plugin.check.movement.HighJumpCheck;
import anticheat.plugin.check.movement.SpeedCheck;
import anticheat.plugin.check.movement.SpiderCheck;
import anticheat.plugin.check.movement.NoFallCheck;
import anticheat.plugin.check.movement.GroundSpoofCheck;
import anticheat.plugin.check.movement.GlideCheck;
import anticheat.plugin.check.movement.SprintCheck;
import anticheat.plugin.check.movement.StepCheck;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.combat.VelocityCheck;
import anticheat.plugin.check.combat.KillAuraCheck;
import anticheat.plugin.check.combat.ReachCheck;
import anticheat.plugin.check.combat.AutoClickerCheck;
import anticheat.plugin.check.player.InventoryCheck;
import anticheat.plugin.check.player.BadPacketsCheck;
import anticheat.plugin.check.player.ScaffoldCheck;
import anticheat.plugin.check.player.FastPlaceCheck;
import anticheat.plugin.check.player.RegenCheck;
import anticheat.plugin.check.player.FastBowCheck;
import anticheat.plugin.check.player.FastBreakCheck;
import anticheat.plugin.check.player.NukerCheck;
import anticheat.plugin.check.CheckSetup;
import anticheat.plugin.alert.AlertHandler;
import anticheat.plugin.event.EventDispatcher;
import anticheat.plugin.data.DataStore;
import anticheat.plugin.data.MoveListener;
import anticheat.plugin.task.CheckRunner;
import anticheat.plugin.command.AlertsCommand;
import anticheat.plugin.command.DebugCommand;
import anticheat.plugin.command.chat.ChatHandler;
import anticheat.plugin.command.JdayCommand;
import anticheat.plugin.command.JiCommand;
import anticheat.plugin.command.AutobanCommand;
import anticheat.plugin.config.Counters;
import anticheat.plugin.util.VersionUtil;
import anticheat.core.alerts.AlertManager;
import anticheat.core.files.JudgementDay;
import anticheat.core.files.LangFile;
import anticheat.core.util.ChatUtil;
import anticheat.core.util.ConfigFile;
import anticheat.janitor.checks.combat.AttackSpeedCheck;
import anticheat.janitor.checks.combat.CritsCheck;
import anticheat.janitor.checks.combat.DoubleClickCheck;
import anticheat.janitor.checks.combat.HitAccuracyCheck;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class AntiCheatPlugin extends JavaPlugin implements Listener {
   /**
    * Static handle set at the start of onEnable; it stays null before the plugin is enabled.
    */
   private static AntiCheatPlugin instance;
   private boolean enabled;
   private DataStore dataStore;
   private CheckRunner checkRunner;
   private EventDispatcher eventDispatcher;
   private AlertHandler alertHandler;
   private ConfigFile configFile;
   private Random random = new Random();
   private LangFile langFile;
   private JudgementDay judgementDay;
   private Counters counters;
   private AlertManager alertManager;
   private MoveListener moveListener;
   private boolean setBack;
   private boolean jDay = false;
   private ChatHandler chatHandler;
   private String prefix;
   /**
    * Public and returned unwrapped by getChecks(), so every caller shares and can change this one
    * list.
    */
   public List<Check> checks = new ArrayList<Check>();
   public Map<String, Check> checksByName = new HashMap<String, Check>();

   @Override
   public final void onEnable() {
      // Assigned before any collaborator is constructed, so getInstance() already returns this
      // plugin inside their constructors.
      instance = this;
      System.out.println("Server ID = " + this.getServer().getServerId());
      this.langFile = new LangFile();
      this.judgementDay = new JudgementDay();
      this.counters = new Counters();
      // Needs langFile from the line above; calling it earlier would throw a NullPointerException.
      this.loadPrefix();
      // Bukkit writes the bundled config.yml to the data folder only if none exists yet, and
      // copyDefaults(true) fills missing keys from the bundled defaults.
      this.saveDefaultConfig();
      this.getConfig().options().copyDefaults(true);
      this.dataStore = new DataStore();
      this.checkRunner = new CheckRunner(this);
      this.eventDispatcher = new EventDispatcher(this);
      this.alertHandler = new AlertHandler(this);
      VersionUtil.load();
      // The checks are built here, before configFile is assigned, so getConfigFile() still returns
      // null while their constructors run.
      this.checks.add(new FastBreakCheck(this));
      this.checks.add(new FastPlaceCheck(this));
      this.checks.add(new NukerCheck(this));
      this.checks.add(new ScaffoldCheck(this));
      this.checks.add(new SpeedCheck(this));
      this.checks.add(new InventoryCheck(this));
      this.checks.add(new RegenCheck(this));
      this.checks.add(new FlyCheck(this));
      this.checks.add(new StepCheck(this));
      this.checks.add(new NoFallCheck(this));
      this.checks.add(new TimerCheck(this));
      this.checks.add(new JesusCheck(this));
      this.checks.add(new PhaseCheck(this));
      this.checks.add(new SpiderCheck(this));
      this.checks.add(new GlideCheck(this));
      this.checks.add(new NoSlowCheck(this));
      this.checks.add(new HighJumpCheck(this));
      this.checks.add(new FastBowCheck(this));
      this.checks.add(new BlinkCheck(this));
      this.checks.add(new SprintCheck(this));
      this.checks.add(new VehicleCheck(this));
      this.checks.add(new GroundSpoofCheck(this));
      this.checks.add(new ReachCheck(this));
      this.checks.add(new KillAuraCheck(this));
      this.checks.add(new AutoClickerCheck(this));
      this.checks.add(new VelocityCheck(this));
      this.checks.add(new BadPacketsCheck(this));
      this.checks.add(new AttackSpeedCheck(this));
      this.checks.add(new CritsCheck(this));
      this.checks.add(new DoubleClickCheck(this));
      this.checks.add(new HitAccuracyCheck(this));

      // Only checks that report enabled at this moment get an event listener; a check added to the
      // list is not otherwise hooked into events.
      for (Check check : this.checks) {
         if (check.isEnabled()) {
            this.registerListener(check);
         }
      }

      this.registerListener(this);
      // From here on getConfigFile() is non-null; the removeFromPluginList option below is read
      // from this file, while the setback flag is read from Bukkit's getConfig().
      this.configFile = new ConfigFile(this, "", "config");

      // Forces autoban on for every check whose shouldAutoban() is true but isAutoban() is false,
      // with VelocityCheck instances skipped; for example, a VelocityCheck with shouldAutoban true
      // and isAutoban false keeps autoban off.
      for (Check check : this.checks) {
         if (check.shouldAutoban() && !check.isAutoban() && !(check instanceof VelocityCheck)) {
            check.setAutoban(true);
         }
      }

      // alert() and getAlertManager() depend on this; before this line alert() would throw a
      // NullPointerException.
      this.alertManager = new AlertManager();
      this.moveListener = new MoveListener();
      PluginManager pm = Bukkit.getPluginManager();
      pm.registerEvents(this.alertManager, this);
      pm.registerEvents(this.moveListener, this);
      // When the option is set, reflection reads the private "plugins" field declared on the
      // plugin manager's runtime class and removes this plugin from that list; if the field is
      // missing or inaccessible, the stack trace is printed and startup continues.
      if (this.configFile.getConfig().getBoolean("removeFromPluginList")) {
         try {
            Field field = Bukkit.getPluginManager().getClass().getDeclaredField("plugins");
            field.setAccessible(true);
            // Unchecked cast: the field's value is taken to be a List of plugins without
            // verification.
            List<Plugin> plugins = (List<Plugin>)field.get(Bukkit.getPluginManager());
            plugins.remove(this);
         } catch (NoSuchFieldException e) {
            e.printStackTrace();
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         }
      }

      this.setBack = this.getConfig().getBoolean("setback");
      // The three CheckSetup steps run in order prepare, load, start, with the command executors
      // bound between load and start.
      CheckSetup.prepare();
      CheckSetup.load();
      // Each command name must be declared in plugin.yml, since getCommand returns null for an
      // unknown name and setExecutor would then throw.
      this.getCommand("alerts").setExecutor(new AlertsCommand());
      this.getCommand("autoban").setExecutor(new AutobanCommand());
      this.getCommand("ji").setExecutor(new JiCommand());
      this.getCommand("jday").setExecutor(new JdayCommand());
      this.getCommand("debug").setExecutor(new DebugCommand());
      CheckSetup.start();
      // Runs after the prefix was computed at startup, so the stored prefix keeps the value read
      // at that time until loadPrefix() is called again.
      this.langFile.reloadConfig();
      this.chatHandler = new ChatHandler(this);
   }

   @Override
   public final void onDisable() {
      // The guard covers a disable after onEnable failed before checkRunner was assigned.
      if (this.checkRunner != null) {
         this.checkRunner.stop();
      }
   }

   /**
    * Rebuilds the cached prefix from the language file, passing it through ChatUtil.color;
    * prefix-dependent output such as alert() uses the cached value.
    */
   public final void loadPrefix() {
      this.prefix = ChatUtil.color(this.langFile.getPrefix());
   }

   /**
    * Sends the cached prefix followed by the text to each player returned by the alert manager; an
    * empty result sends nothing.
    */
   public final void alert(String alert) {
      for (Player player : this.alertManager.getAlertablePlayers()) {
         player.sendMessage(this.prefix + alert);
      }
   }

   /**
    * Registers the listener with this plugin as owner, so Bukkit unregisters its handlers when the
    * plugin is disabled.
    */
   public final void registerListener(Listener listener) {
      this.getServer().getPluginManager().registerEvents(listener, this);
   }

   public static AntiCheatPlugin getInstance() {
      return instance;
   }

   /**
    * Returns false on every call.
    */
   public final boolean isExempt() {
      return false;
   }

   public final DataStore getDataStore() {
      return this.dataStore;
   }

   public final CheckRunner getCheckRunner() {
      return this.checkRunner;
   }

   private EventDispatcher getEventDispatcher() {
      return this.eventDispatcher;
   }

   public final AlertHandler getAlertHandler() {
      return this.alertHandler;
   }

   public final ConfigFile getConfigFile() {
      return this.configFile;
   }

   private Random getRandom() {
      return this.random;
   }

   public final LangFile getLangFile() {
      return this.langFile;
   }

   public final JudgementDay getJudgementDay() {
      return this.judgementDay;
   }

   public final Counters getCounters() {
      return this.counters;
   }

   public final AlertManager getAlertManager() {
      return this.alertManager;
   }

   public final MoveListener getMoveListener() {
      return this.moveListener;
   }

   /**
    * Holds the "setback" value read from getConfig() during onEnable; it is false before that line
    * runs.
    */
   public final boolean isSetBack() {
      return this.setBack;
   }

   /**
    * Starts false; only setJDay changes it.
    */
   public final boolean isJDay() {
      return this.jDay;
   }

   private void setSetBack(boolean setBack) {
      this.setBack = setBack;
   }

   public final void setJDay(boolean jDay) {
      this.jDay = jDay;
   }

   public final ChatHandler getChatHandler() {
      return this.chatHandler;
   }

   public final String getPrefix() {
      return this.prefix;
   }

   /**
    * Returns the live list itself, so additions or removals by a caller change the plugin's own
    * list.
    */
   public final List<Check> getChecks() {
      return this.checks;
   }

   private Map<String, Check> getChecksByName() {
      return this.checksByName;
   }
}
