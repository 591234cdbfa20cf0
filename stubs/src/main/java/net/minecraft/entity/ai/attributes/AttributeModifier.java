// Stand-in for Minecraft's attribute modifier: an id, a name, an amount and an operation (0 add, 1 and 2 multiply).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final double amount;
    private final int operation;
    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.amount = amount;
        this.operation = operation;
    }
    public UUID func_111167_a() { return id; }
    public double func_111164_d() { return amount; }
    public int func_111169_c() { return operation; }
    @Override public boolean equals(Object other) { return other instanceof AttributeModifier && id.equals(((AttributeModifier) other).id); }
    @Override public int hashCode() { return id.hashCode(); }
}
