package me.venom.moneymobs;

import org.junit.jupiter.api.Test;

public class ProbeTest extends ServerTest {
    @Test
    public void probe() {
        StringBuilder b = new StringBuilder();
        b.append(run("join Steve"));
        b.append(run("join Alex"));
        b.append(run("give Steve 100"));
        String out = kill("Steve", "ZOMBIE");
        b.append(out);
        b.append(run("touch Steve " + itemId(out)));
        b.append(run("hit Alex " + host.server().getPlayer("Steve").getEntityId() + " 5"));
        b.append(run("killplayer Steve Alex"));
        b.append(run("cmd Steve moneymobs drop 5"));
        b.append(run("cmd Steve moneymobs booster 2 5"));
        b.append(run("cmd Steve moneymobs toggle"));
        b.append(run("click Steve 4"));
        b.append(run("cmd Steve moneymobs"));
        b.append(run("join Admin op"));
        b.append(run("cmd Admin moneymobs"));
        b.append(run("cmd Admin moneymobs drop 5"));
        b.append(run("items"));
        b.append(run("spawn MUSHROOM_COW"));
        b.append(run("reload"));
        System.err.println("PROBE\n" + b);
    }
}
