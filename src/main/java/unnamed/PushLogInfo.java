package unnamed;

/**
 * The push log settings that the push module keeps in its preferences ("key.push.log.info").
 */
public final class PushLogInfo {
}
