// Stand-in for the game's TextureAtlas (class_1059): stitching takes the sprite ids and gets their infos through getBasicSpriteInfos.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class class_1059 {
    public Collection<class_1058.class_4727> prepareToStitch(class_3300 manager, Set<class_2960> ids) {
        return getBasicSpriteInfos(manager, ids);
    }

    // One info per sprite id; the game also reads each texture's size here, which nothing of the mod reads.
    private Collection<class_1058.class_4727> getBasicSpriteInfos(class_3300 manager, Set<class_2960> ids) {
        List<class_1058.class_4727> infos = new ArrayList<>();
        for (class_2960 id : ids) {
            infos.add(new class_1058.class_4727(id));
        }
        return infos;
    }
}
