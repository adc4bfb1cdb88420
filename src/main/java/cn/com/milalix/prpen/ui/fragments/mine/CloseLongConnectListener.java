package cn.com.milalix.prpen.ui.fragments.mine;

/** Result of switching the pen's long connection off. */
class CloseLongConnectListener extends OpenLongConnectListener {

    CloseLongConnectListener(TerminalDetailFragment fragment) {
        super(fragment, false);
    }
}
