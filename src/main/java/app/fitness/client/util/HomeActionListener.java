/*
 * The callback the home notification cards use to ask their host activity to open a community
 * post.
 */
package app.fitness.client.util;

/**
 * What the home cards ask of the screen that hosts them.
 */
public interface HomeActionListener {
    void openCommunityPost(int position);
}
