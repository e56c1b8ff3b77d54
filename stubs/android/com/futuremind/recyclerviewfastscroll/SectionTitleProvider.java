// Stand-in for com.futuremind.recyclerfastscroll:fastscroll 0.2.5, which no registry serves: the
// adapter interface that gives the fast-scroll bubble its text.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
