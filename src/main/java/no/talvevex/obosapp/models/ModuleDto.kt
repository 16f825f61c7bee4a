/*
 * Defines the content modules a page is built from as a sealed hierarchy, each with hand-written
 * Parcelable code so it can be passed through a Parcel. For every type, writeToParcel and the
 * CREATOR's createFromParcel must walk the same fields in the same order, because a Parcel carries
 * no field names and a mismatch shifts every later read. Nullable parts are preceded by an int
 * flag (0 for null, 1 for present), and lists by their size. Nested values write and read their
 * own layout at the point they are reached. Only ContentList's feed also records each item's
 * class, because its items come in several subtypes with different layouts.
 */
package no.talvevex.obosapp.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import no.talvevex.obosapp.models.benefit.ExternalViewDto
import no.talvevex.obosapp.models.benefit.HeroDto

/**
 * Each subtype has its own CREATOR, so a ModuleDto written with writeParcelable is read back
 * through its concrete class, not through this base.
 */
sealed class ModuleDto : Parcelable {
    /**
     * Parcel layout: an item count, then each PortableText in its own format.
     */
    data class TextBlock(val content: List<PortableText>) : ModuleDto() {
        /**
         * Returns 0 because none of these types write file descriptors into the Parcel.
         */
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The size goes first so that the reader knows how many items follow. It has no other
            // way to find where the list ends.
            dest.writeInt(content.size)
            for (item in content) {
                // Items are appended in list order, and the reader rebuilds them in that order.
                item.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TextBlock> {
                // MutableList(n) calls its initializer once per index in order, so the n
                // PortableText values are read one after another from the current Parcel position.
                override fun createFromParcel(p: Parcel) = TextBlock(
                    MutableList(p.readInt()) { parcelableCreator<PortableText>().createFromParcel(p) }
                )

                // Gives a typed array of nulls of the requested length, as Parcelable.Creator
                // requires.
                override fun newArray(size: Int) = arrayOfNulls<TextBlock>(size)
            }
        }
    }

    /**
     * Parcel layout: title, description count and items, image, cta presence flag with the cta,
     * color (possibly null) and width.
     */
    data class Banner(
        val title: String,
        val description: List<PortableText>,
        val image: ImageDataDto,
        val cta: BannerCta?,
        val color: String?,
        val width: String
    ) : ModuleDto() {
        /**
         * Layout: type, then a flag for links, and, if present, a count and each CtaDto.
         */
        data class BannerCta(
            val type: String,
            val links: List<CtaDto>?
        ) : Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type)
                // Example: type "x" with two links writes "x", 1, 2, then url and text of each
                // link. With links null, only "x", 0 is written.
                when (links) {
                    null -> dest.writeInt(0)
                    else -> {
                        dest.writeInt(1)
                        // The count comes after the flag, so an empty list (1, 0) stays distinct
                        // from null (0) after a round trip.
                        dest.writeInt(links.size)
                        for (link in links) {
                            link.writeToParcel(dest, flags)
                        }
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<BannerCta> {
                    // type is written from a non-null String, so the !! only fails if the Parcel
                    // is not positioned at a BannerCta.
                    override fun createFromParcel(p: Parcel) = BannerCta(
                        p.readString()!!,
                        when (p.readInt()) {
                            // Any flag other than 0 is taken as present and is followed by the
                            // count that the writer put after 1.
                            0 -> null
                            else -> MutableList(p.readInt()) { CtaDto.CREATOR.createFromParcel(p) }
                        }
                    )

                    override fun newArray(size: Int) = arrayOfNulls<BannerCta>(size)
                }
            }
        }

        override fun describeContents() = 0
        /**
         * The step order here fixes the layout that Banner.CREATOR reads, so reordering or adding
         * a field must be done in both places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeInt(description.size)
            for (item in description) {
                item.writeToParcel(dest, flags)
            }
            // The image writes its own fields here, and ImageDataDto's creator must consume
            // exactly those bytes before cta's flag is read.
            image.writeToParcel(dest, flags)
            // cta is nullable, so it gets the 0/1 presence flag before its own fields.
            when (cta) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    cta.writeToParcel(dest, flags)
                }
            }
            // writeString accepts null and encodes it so that readString returns null. For this
            // reason color needs no separate flag, unlike the nested objects.
            dest.writeString(color)
            dest.writeString(width)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Banner> {
                // Kotlin evaluates constructor arguments left to right, so the reads below consume
                // the Parcel in exactly the order writeToParcel wrote it.
                override fun createFromParcel(p: Parcel) = Banner(
                    p.readString()!!,
                    MutableList(p.readInt()) { parcelableCreator<PortableText>().createFromParcel(p) },
                    parcelableCreator<ImageDataDto>().createFromParcel(p),
                    if (p.readInt() == 0) null else BannerCta.CREATOR.createFromParcel(p),
                    p.readString(),
                    p.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Banner>(size)
            }
        }
    }

    /**
     * Layout: three non-null strings, url, size and id, in that order.
     */
    data class Video(
        val url: String,
        val size: String,
        val id: String
    ) : ModuleDto() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(size)
            dest.writeString(id)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Video> {
                // Each !! relies on the writer having stored a non-null string at that slot. A
                // null there would throw a NullPointerException.
                override fun createFromParcel(p: Parcel) = Video(
                    p.readString()!!,
                    p.readString()!!,
                    p.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Video>(size)
            }
        }
    }

    /**
     * Layout: title, content count and items, then an image flag followed by the image when
     * present.
     */
    data class BulletListBlock(
        val title: String,
        val content: List<PortableText>,
        val image: ImageDataDto?
    ) : ModuleDto() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeInt(content.size)
            for (item in content) {
                item.writeToParcel(dest, flags)
            }
            // The image is optional, so a 0 flag alone ends the block when it is null.
            when (image) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    image.writeToParcel(dest, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BulletListBlock> {
                // Reads in write order. The image creator runs only when the flag read just before
                // it is non-zero.
                override fun createFromParcel(p: Parcel) = BulletListBlock(
                    p.readString()!!,
                    MutableList(p.readInt()) { parcelableCreator<PortableText>().createFromParcel(p) },
                    if (p.readInt() == 0) null else parcelableCreator<ImageDataDto>().createFromParcel(p),
                )

                override fun newArray(size: Int) = arrayOfNulls<BulletListBlock>(size)
            }
        }
    }

    /**
     * Layout: image count, each ImageListImage's own layout, then the size string last.
     */
    data class ImageList(
        val images: List<ImageListImage>,
        val size: String
    ) : ModuleDto() {

        /**
         * Layout: image, then a caption flag and, if present, a caption count and its items.
         */
        data class ImageListImage(
            val image: ImageDataDto,
            val caption: List<PortableText>?
        ) : Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                image.writeToParcel(dest, flags)
                // Same scheme as BannerCta's links: null writes 0, and a list writes 1, its size,
                // then the items, so an empty caption survives as an empty list.
                when (caption) {
                    null -> dest.writeInt(0)
                    else -> {
                        dest.writeInt(1)
                        dest.writeInt(caption.size)
                        for (item in caption) {
                            item.writeToParcel(dest, flags)
                        }
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ImageListImage> {
                    // The image must be read first, since the caption flag sits after the image's
                    // bytes.
                    override fun createFromParcel(p: Parcel) = ImageListImage(
                        parcelableCreator<ImageDataDto>().createFromParcel(p),
                        when (p.readInt()) {
                            0 -> null
                            else -> MutableList(p.readInt()) { parcelableCreator<PortableText>().createFromParcel(p) }
                        }
                    )

                    override fun newArray(size: Int) = arrayOfNulls<ImageListImage>(size)
                }
            }
        }

        override fun describeContents() = 0
        /**
         * size is written after the whole image list, so the reader must finish all images before
         * reading it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(images.size)
            for (item in images) {
                item.writeToParcel(dest, flags)
            }
            dest.writeString(size)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ImageList> {
                // ImageListImage.CREATOR is called directly, with no class name in the Parcel,
                // since every entry has the same type.
                override fun createFromParcel(p: Parcel) = ImageList(
                    MutableList(p.readInt()) { ImageListImage.CREATOR.createFromParcel(p) },
                    p.readString()!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<ImageList>(size)
            }
        }
    }

    /**
     * Layout: type, title (nullable, stored with writeString), feed count, then each feed item
     * preceded by its class name.
     */
    data class ContentList(
        val type: String,
        val title: String?,
        val feed: List<FeedItem>
    ) : ModuleDto() {
        /**
         * The subtypes do not share one layout, so readers of a feed must learn the concrete class
         * from the Parcel before reading an item.
         */
        sealed class FeedItem : Parcelable {
            /**
             * Layout: id, ctaText (may be null), hero, externalView, component, access.
             */
            data class ContentArticle(
                val id: String,
                val ctaText: String?,
                val hero: HeroDto,
                val externalView: ExternalViewDto,
                val component: String = "",
                val access: String = "",
            ) : FeedItem() {
                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(id)
                    dest.writeString(ctaText)
                    hero.writeToParcel(dest, flags)
                    externalView.writeToParcel(dest, flags)
                    // component and access default to "" only when omitted at construction. They
                    // are always written and read back explicitly, so the defaults never apply on
                    // unparceling.
                    dest.writeString(component)
                    dest.writeString(access)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ContentArticle> {
                        // ctaText has no !! because writeString stored its null as a readable
                        // null.
                        override fun createFromParcel(p: Parcel) = ContentArticle(
                            p.readString()!!,
                            p.readString(),
                            HeroDto.CREATOR.createFromParcel(p),
                            ExternalViewDto.CREATOR.createFromParcel(p),
                            p.readString()!!,
                            p.readString()!!,
                        )

                        override fun newArray(size: Int) = arrayOfNulls<ContentArticle>(size)
                    }
                }
            }

            /**
             * Same layout as ContentArticle except that practicalDetails sits third. This is why
             * the feed needs the class name to pick the right creator.
             */
            data class ContentEvent(
                val id: String,
                val ctaText: String?,
                val practicalDetails: String?,
                val hero: HeroDto,
                val externalView: ExternalViewDto,
                val component: String = "",
                val access: String = "",
            ) : FeedItem() {
                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(id)
                    dest.writeString(ctaText)
                    dest.writeString(practicalDetails)
                    hero.writeToParcel(dest, flags)
                    externalView.writeToParcel(dest, flags)
                    dest.writeString(component)
                    dest.writeString(access)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ContentEvent> {
                        // The two nullable strings, ctaText and practicalDetails, are read without
                        // !!, in the same order they were written.
                        override fun createFromParcel(p: Parcel) = ContentEvent(
                            p.readString()!!,
                            p.readString(),
                            p.readString(),
                            HeroDto.CREATOR.createFromParcel(p),
                            ExternalViewDto.CREATOR.createFromParcel(p),
                            p.readString()!!,
                            p.readString()!!,
                        )

                        override fun newArray(size: Int) = arrayOfNulls<ContentEvent>(size)
                    }
                }
            }

            /**
             * Same fields and parcel order as ContentArticle, but a separate class, so equality
             * and type checks treat the two as different.
             */
            data class ContentMemberBenefit(
                val id: String,
                val ctaText: String?,
                val hero: HeroDto,
                val externalView: ExternalViewDto,
                val component: String = "",
                val access: String = "",
            ) : FeedItem() {
                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(id)
                    dest.writeString(ctaText)
                    hero.writeToParcel(dest, flags)
                    externalView.writeToParcel(dest, flags)
                    dest.writeString(component)
                    dest.writeString(access)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ContentMemberBenefit> {
                        override fun createFromParcel(p: Parcel) = ContentMemberBenefit(
                            p.readString()!!,
                            p.readString(),
                            HeroDto.CREATOR.createFromParcel(p),
                            ExternalViewDto.CREATOR.createFromParcel(p),
                            p.readString()!!,
                            p.readString()!!,
                        )

                        override fun newArray(size: Int) = arrayOfNulls<ContentMemberBenefit>(size)
                    }
                }
            }

            /**
             * Same layout as ContentMemberBenefit and ContentArticle. Only the class name written
             * by ContentList tells them apart in a Parcel.
             */
            data class ContentCampaign(
                val id: String,
                val ctaText: String?,
                val hero: HeroDto,
                val externalView: ExternalViewDto,
                val component: String = "",
                val access: String = "",
            ) : FeedItem() {
                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(id)
                    dest.writeString(ctaText)
                    hero.writeToParcel(dest, flags)
                    externalView.writeToParcel(dest, flags)
                    dest.writeString(component)
                    dest.writeString(access)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ContentCampaign> {
                        override fun createFromParcel(p: Parcel) = ContentCampaign(
                            p.readString()!!,
                            p.readString(),
                            HeroDto.CREATOR.createFromParcel(p),
                            ExternalViewDto.CREATOR.createFromParcel(p),
                            p.readString()!!,
                            p.readString()!!,
                        )

                        override fun newArray(size: Int) = arrayOfNulls<ContentCampaign>(size)
                    }
                }
            }

            /**
             * Layout: title, description count and items, url as a CtaDto, image, component. It
             * has no id or access.
             */
            data class ExternalArticle(
                val title: String,
                val description: List<PortableText>,
                val url: CtaDto,
                val image: ImageDataDto,
                val component: String = "",
            ) : FeedItem() {
                override fun describeContents() = 0
                /**
                 * url is a CtaDto, so it writes two strings of its own between the description
                 * items and the image.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(title)
                    dest.writeInt(description.size)
                    for (item in description) {
                        item.writeToParcel(dest, flags)
                    }
                    url.writeToParcel(dest, flags)
                    image.writeToParcel(dest, flags)
                    dest.writeString(component)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ExternalArticle> {
                        // Reads in write order. The CtaDto and image creators each consume their
                        // own fields before component is read.
                        override fun createFromParcel(p: Parcel) = ExternalArticle(
                            p.readString()!!,
                            MutableList(p.readInt()) { parcelableCreator<PortableText>().createFromParcel(p) },
                            CtaDto.CREATOR.createFromParcel(p),
                            parcelableCreator<ImageDataDto>().createFromParcel(p),
                            p.readString()!!,
                        )

                        override fun newArray(size: Int) = arrayOfNulls<ExternalArticle>(size)
                    }
                }
            }
        }

        override fun describeContents() = 0

        /**
         * title is written with writeString, so a null title round-trips without a flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(title)
            // Feed items are of mixed subtypes, so each is written with its class name
            dest.writeInt(feed.size)
            // The count written just before lets the reader call readParcelable exactly that many
            // times.
            for (item in feed) {
                dest.writeParcelable(item, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ContentList> {
                // type and title are read first, then the feed, matching writeToParcel's order.
                override fun createFromParcel(p: Parcel) = ContentList(
                    p.readString()!!,
                    p.readString(),
                    mutableListOf<FeedItem>().apply {
                        // For each entry, readParcelable reads the class name, loads the class
                        // through ContentList's class loader, and calls that class's CREATOR.
                        repeat(p.readInt()) {
                            // Silences the deprecation warning on the untyped readParcelable
                            // overload used below.
                            @Suppress("DEPRECATION")
                            add(p.readParcelable<FeedItem>(ContentList::class.java.classLoader))
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<ContentList>(size)
            }
        }
    }

    /**
     * Layout: title flag and title, textContent count and items, factsContent flag, count and
     * items, then factsLayout.
     */
    data class FactsBlock(
        val title: Title?,
        val textContent: List<PortableText>,
        val factsContent: List<PortableText>?,
        val factsLayout: String
    ) : ModuleDto() {
        /**
         * Layout: two non-null strings, type then text.
         */
        data class Title(
            val type: String,
            val text: String,
        ) : Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type)
                dest.writeString(text)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Title> {
                    override fun createFromParcel(p: Parcel) = Title(
                        p.readString()!!,
                        p.readString()!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Title>(size)
                }
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // title is optional, so its fields are preceded by a 0/1 flag.
            when (title) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    title.writeToParcel(dest, flags)
                }
            }
            dest.writeInt(textContent.size)
            for (item in textContent) {
                item.writeToParcel(dest, flags)
            }
            // Example: a null title, two text items and an empty factsContent write 0, 2, the two
            // items, 1, 0, then factsLayout.
            when (factsContent) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(factsContent.size)
                    for (item in factsContent) {
                        item.writeToParcel(dest, flags)
                    }
                }
            }
            // factsLayout comes last, so every list and flag before it must be consumed exactly
            // for this read to land on it.
            dest.writeString(factsLayout)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FactsBlock> {
                // The argument order here mirrors writeToParcel: title flag, text list, facts flag
                // and list, then layout.
                override fun createFromParcel(p: Parcel) = FactsBlock(
                    when (p.readInt()) {
                        0 -> null
                        else -> Title.CREATOR.createFromParcel(p)
                    }, MutableList(p.readInt()) { parcelableCreator<PortableText>().createFromParcel(p) },
                    when (p.readInt()) {
                        0 -> null
                        else -> MutableList(p.readInt()) { parcelableCreator<PortableText>().createFromParcel(p) }
                    }, p.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<FactsBlock>(size)
            }
        }
    }

    /**
     * A url and text pair used as BannerCta links and as ExternalArticle's url. It is not itself a
     * ModuleDto.
     */
    data class CtaDto(
        val url: String,
        val text: String
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * Layout: url then text, both non-null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CtaDto> {
                // Reads url then text, and throws if either slot held null.
                override fun createFromParcel(p: Parcel) = CtaDto(
                    p.readString()!!,
                    p.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<CtaDto>(size)
            }
        }
    }
}
