/*
 * Holds the deep-link service's log switches and tag in one eagerly created, process-wide
 * instance. Every field starts false or null until its setter is called, and only enabled and tag
 * have getters.
 */
package unnamed;

/**
 * The deep-link service's log settings, one process-wide instance.
 */
public class LogConfig {
    /**
     * Created when the class loads, so getInstance never returns null and needs no lock.
     */
    private static final LogConfig instance = new LogConfig();
    private boolean debug;
    private boolean saveToFile;
    private boolean showThread;
    private boolean showStack;
    private boolean showBorder;
    /**
     * False by default, so isEnabled reports false until setEnabled(true) is called.
     */
    private boolean enabled;
    private String tag;

    public static LogConfig getInstance() {
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setSaveToFile(boolean saveToFile) {
        this.saveToFile = saveToFile;
    }

    public void setShowThread(boolean showThread) {
        this.showThread = showThread;
    }

    public void setShowStack(boolean showStack) {
        this.showStack = showStack;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTag() {
        return tag;
    }
}
