package com.vallenix.android.zebraenglish.live;

import com.vallenix.zebra.live.frog.IFrogLogger;

import unnamed.TreeLogger;

/**
 * Writes frog log entries to the app logger, tagged with a prefix.
 */
class PrefixedFrogLogger  implements IFrogLogger {

    final String prefix;

    PrefixedFrogLogger(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public IFrogLogger extra(String str, Object jsonObj) {
        return this;
    }

    @Override
    public IFrogLogger log(String str) {
        if (str != null) {
            TreeLogger.LogTree logger = TreeLogger.tree;
            // The tag is set on the shared TreeLogger instance right before each log call, so the
            // entry carries this logger's prefix.
            logger.tag(this.prefix);
            logger.log(str);
        }

        return this;
    }

    @Override
    public IFrogLogger logClick(String ... path) {
        // A null array is ignored.
        if (path == null) return this;

        // The parts are joined with colons, so "a", "b" gives "a:b".
        String string = String.join(":", path);
        TreeLogger.LogTree logger = TreeLogger.tree;
        logger.tag(this.prefix);
        logger.log(string);
        return this;
    }

    @Override
    public IFrogLogger logEvent(String ... path) {
        if (path == null) return this;

        String string = String.join(":", path);
        TreeLogger.LogTree logger = TreeLogger.tree;
        logger.tag(this.prefix);
        logger.log(string);
        return this;
    }
}
