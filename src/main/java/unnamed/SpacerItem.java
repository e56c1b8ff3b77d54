package unnamed;

public final class SpacerItem extends ItemBase<Object> {

    {
        setItemId(2130903410L);
    }

    @Override
    protected int getLayoutType() {
        return 2130903410;
    }

    /**
     * Every SpacerItem equals every other, so hashCode returns one constant to match equals.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SpacerItem;

    }

    @Override
    public int hashCode() {
        return 2130903410;
    }
}
