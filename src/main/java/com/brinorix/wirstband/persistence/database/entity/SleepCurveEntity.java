/*
 * Room entity for tb_sleepcurve: each row is one segment of a sleep curve, with a length, an
 * offset and a sleepType, owned by one label of one user. Because of the foreign key, the matching
 * tb_label row must exist before its segments are inserted. The unique index allows one segment
 * per offset within a label.
 */
package com.brinorix.wirstband.persistence.database.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * 睡眠曲线表。每一行属于 tb_label 中 (labelId, userId) 相同的一条标签，标签删除时一并删除。
 */
@Entity(tableName = "tb_sleepcurve",
        foreignKeys = {@ForeignKey(entity = LabelEntity.class,
                parentColumns = {"labelId", "userId"},
                childColumns = {"labelId", "userId"},
                onDelete = ForeignKey.CASCADE)},
        indices = {@Index(value = {"offset", "userId", "labelId"},
                unique = true)}
)
public class SleepCurveEntity {

    // Leave id at 0 on a new object so Room assigns the next key on insert.
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "length")
    private int length;

    // Example: label 3 of user u1 may hold rows at offset 0 and offset 30. A second row at offset
    // 30 for that label fails the unique index, and deleting label (3, u1) removes both rows.
    @ColumnInfo(name = "offset")
    private int offset;

    @ColumnInfo(name = "sleepType")
    private int sleepType;

    // Plain int, so an unset labelId is 0, and the row then points at label 0 of its user.
    @ColumnInfo(name = "labelId")
    private int labelId;

    // With a NULL userId SQLite skips the foreign key check, and the unique index does not collide
    // either, since NULLs are distinct.
    @ColumnInfo(name = "userId")
    private String userId;

    public SleepCurveEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "SleepCurveEntity{" +
                "id=" + id +
                ", length=" + length +
                ", offset=" + offset +
                ", sleepType=" + sleepType +
                ", labelId=" + labelId +
                ", userId='" + userId + '\'' +
                '}';
    }
}
